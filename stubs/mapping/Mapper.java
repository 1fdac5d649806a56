// Stand-in for AppLovin's function interface (mapping.Mapper as the code names it).
package mapping;

public interface Mapper {
    Object apply(Object value);
}
