package validation

/**
 * Outcome of the licence and sign-in check (app.license validateApp). NoError lets the start go on;
 * every other value ends in MainEventHandler case 5, which shows the refusal dialog for it.
 */
enum class LicenseResult {
    NoError,
    UnknownError,
    InternetUnavailable,
    AccountIsNotPick,
    ClassValidateError,
    LicenseHaveNot,
    GoToStore,
    RequiredSyn,
}
