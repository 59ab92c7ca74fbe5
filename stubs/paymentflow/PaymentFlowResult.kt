// Stands in for the card-payment SDK's payment flow result (PaymentFlowResult): the SDK is not served here.
package paymentflow

/** How the SDK's payment flow ended: completed with the chosen payment method, or not. */
class PaymentFlowResult(val completed: Boolean)
