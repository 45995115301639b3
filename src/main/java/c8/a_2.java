package c8;

public interface a_2 {
}
