/*
 * Holds a z4.SchedulerHolder in its final field b, which the constructor sets once.
 */
package a3;

public class s_2 {
    public final z4.SchedulerHolder b;

    public s_2(z4.SchedulerHolder b) {
        this.b = b;
    }
}
