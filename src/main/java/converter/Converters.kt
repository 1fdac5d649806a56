package converter

/** Room type converters of the ads database; its tables hold plain columns only, so none is needed. */
class Converters
