package app.homepage

/** Which homepage the loaded modules belong to, and so which state variant they are written into. */
enum class HomepageLayout {
    /** The first homepage: its modules go into [PrimarySectionState]. */
    PRIMARY,

    /** The secondary homepage: its modules go into [SecondarySectionState]. */
    SECONDARY,

    /** The homepage pager, one section a page: its modules go into [MultiSectionState]. */
    MULTI,
}
