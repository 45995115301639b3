/*
 * An empty class; its instances carry no data.
 */
package results

class TaskResult
