package zf

/** Gives the details of one past ride. */
interface HistoryDetailsRepository
