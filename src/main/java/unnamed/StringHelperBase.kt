package unnamed

// Base of StringUtil; it holds nothing of its own.
open class StringHelperBase
