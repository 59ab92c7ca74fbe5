package payment

/** The account's payment methods. */
interface PaymentRepository
