package unnamed;

/** An ad's detail, as the server answers it. */
public class AdInfo4 {
}
