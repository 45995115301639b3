/*
 * Holds a transport, which in turn only stores an untyped context.
 */
package reporting

/** Reports waiting to go out over [transport]. */
class ReportQueue(val transport: ReportTransport)

class ReportTransport(val context: Any?)
