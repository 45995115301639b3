/*
 * Three states: ready, or blocked because Bluetooth or location services are off.
 */
package t8;

public enum ClientState {
    READY,
    BLUETOOTH_NOT_ENABLED,
    LOCATION_SERVICES_NOT_ENABLED
}
