package app.coroutines

import java.lang.reflect.Method

/**
 * The reflective look-ups of a frame's module name (emptyContext holds none; cachedContext the
 * found ones).
 */
class ContextHolder(
    @JvmField val getModuleMethod: Method?,
    @JvmField val getDescriptorMethod: Method?,
    @JvmField val nameMethod: Method?,
)
