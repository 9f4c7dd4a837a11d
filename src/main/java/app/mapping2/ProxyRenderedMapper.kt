package app.mapping2

/** The name app.sync.ProxyRenderedRepository uses for the proxy rendered video mapper. */
typealias ProxyRenderedMapper = ProxyRenderedVideoMapper
