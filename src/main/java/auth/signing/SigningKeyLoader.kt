package auth.signing

import app.sync.RemoteConfigValueLoader

/**
 * The signing keys' loader over the remote config that app.export.pipeline.ServiceFactory case 23
 * builds; only its construction is in the build.
 */
class SigningKeyLoader(@JvmField val remoteConfigValueLoader: RemoteConfigValueLoader)
