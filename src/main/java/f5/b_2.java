package f5;

public interface b_2 extends g5.a_2 {
}
