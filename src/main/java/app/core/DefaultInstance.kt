package app.core

/**
 * The instance a factory hands out when it has nothing specific to make.
 */
class DefaultInstance
