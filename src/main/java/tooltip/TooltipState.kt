package tooltip

/** TooltipViewModel's state as TitlePreviewFragment names it. */
typealias TooltipState = app.tooltip.ViewState
