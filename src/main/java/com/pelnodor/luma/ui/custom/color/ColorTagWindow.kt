package com.pelnodor.luma.ui.custom.color

/** The player's colour tag window: the colour tag panel its factory builds (PlayerActionLambda 0 and 7). */
typealias ColorTagWindow = app.colortag.ColorTagPanel
