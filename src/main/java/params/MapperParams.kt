package params

/**
 * Error data type of the translators that map no error body (their translateErrorResponse stays
 * the default, so no value of it is built).
 */
class MapperParams
