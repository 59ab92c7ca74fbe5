package app.di

import app.pickup.PairingPromptAction

/** Asks the screen to prompt the user; [action] runs when the user accepts. */
class PromptCommand(val action: PairingPromptAction)
