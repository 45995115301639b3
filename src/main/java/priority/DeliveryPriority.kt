/*
 * DEFAULT is declared first, so its ordinal is 0 and HIGHEST's is 1.
 */
package priority

enum class DeliveryPriority { DEFAULT, HIGHEST }
