/*
 * The two kinds of account: regular and business.
 */
package account

enum class AccountType { REGULAR, BUSINESS }
