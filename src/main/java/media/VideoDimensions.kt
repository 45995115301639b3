/*
 * An empty class whose instances carry no data of their own.
 */
package media

class VideoDimensions
