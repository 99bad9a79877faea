package nl

/** A row of a table (LanteVik); each kind of row is a subclass. */
open class BaseTableItem
