package com.belronex.core.data.model.payment

/** The brand of a credit card, as told from its number. */
enum class DomainCreditCardBrand { VISA, MASTERCARD, AMEX, DINERS, DISCOVER, JCB, UNKNOWN }
