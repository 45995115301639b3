package constraints

object ConstraintLog {
    val tag = "ConstraintTrackingWorker"
}
