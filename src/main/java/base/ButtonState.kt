/*
 * The three states a button can be shown in: loading, disabled or enabled.
 */
package base

enum class ButtonState { LOADING, DISABLED, ENABLED }
