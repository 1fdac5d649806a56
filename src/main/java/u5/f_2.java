package u5;

public interface f_2 {
}
