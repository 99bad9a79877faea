package raltara;

/**
 * Cast target for the component in HiltContactSelectionBase's inject step.
 */
public interface ContactSelectionInjector {
    void injectContactSelection(ContactSelectionFragment contactSelection);
}
