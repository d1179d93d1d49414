/** The start works: the home screen shows the news, carousel, top titles and bottom bar that ApiServer sent. */
public class StartTest extends Start {
}
