package statements

/** Which statements a statement list shows. */
class StatementListFilter private constructor() {
    enum class Type {
        /** Only money that went out of the account. */
        FILTER_EXPENSES
    }
}
