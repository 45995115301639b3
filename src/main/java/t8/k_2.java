package t8;

public enum k_2 {
    READY,
    BLUETOOTH_NOT_ENABLED,
    LOCATION_SERVICES_NOT_ENABLED
}
