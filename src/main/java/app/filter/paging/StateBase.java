package app.filter.paging;

/** State of the pager */
public abstract class StateBase {}
