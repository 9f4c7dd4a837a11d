package app.media3

import util.mapping.ValueMapper

/** The repository whose cached rows CacheMappingCollector kind 6 maps back through [mapper]. */
class CachedListRepository(val mapper: ValueMapper)
