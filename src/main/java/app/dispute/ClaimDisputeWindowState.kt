package app.dispute

/** The claim-dispute window of the player: [IdleEvent] when closed, [OpenedEvent] when shown. */
interface ClaimDisputeWindowState
