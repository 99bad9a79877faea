package app.repository

/**
 * Common base of the repositories.
 */
open class BaseRepository
