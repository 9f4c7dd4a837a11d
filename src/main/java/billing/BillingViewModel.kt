package billing

/**
 * The Galaxy Store billing the editor view model is given (MiscServiceFactory builds it with no
 * arguments). No caller asks anything of it.
 */
class BillingViewModel
