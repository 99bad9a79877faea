package headers

import nl.BaseTableItem

/** Empty row that opens a new group of a table. */
class HeaderItem : BaseTableItem()
