/*
 * An empty class; its instances carry no data.
 */
package work

class RetryResult
