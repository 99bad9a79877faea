package app.navigation

    /**
     * Interface for handling click events on spans.
     *
     * Implement this interface to define what should happen
     * when a clickable span within the text is tapped.
     */
    interface SpanClickListener {
        /**
         * Called from ClickableTextSpan.onClick; receives no view or position.
         */
        fun onSpanClicked()
    }
