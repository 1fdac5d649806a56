package u5;

public interface e {
}
