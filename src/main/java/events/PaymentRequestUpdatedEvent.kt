package events

/** Posted when a payment request was accepted or rejected. */
class PaymentRequestUpdatedEvent private constructor() {
    companion object {
        @JvmStatic
        fun create(): PaymentRequestUpdatedEvent = PaymentRequestUpdatedEvent()
    }
}
