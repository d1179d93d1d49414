/*
 * A shared base for the Robolectric tests. It starts the local ApiServer before each test class;
 * start returns at once after the first call, so all classes share one server. Its helpers poll
 * for async results while advancing the main looper, read text views, fetch the next started
 * activity and its ShowLinkedModel, and build the home screen or a FragmentActivity for a given
 * model.
 */
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.Callable;

import net.dravator.main.activity.FragmentActivity;
import net.dravator.main.activity.FragmentHomeActivity;
import net.dravator.temp.bean.ShowLinkedModel;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@BeforeClass
	public static void startServer() throws Exception {
		ApiServer.start();
	}

	static void waitUntil(Callable<Boolean> done) throws Exception {
		// Up to 400 rounds of 25 ms real sleep plus 25 ms of looper time, about 10 s, so both
		// background threads and main-thread posts progress; the final assert fails the test if
		// done never became true.
		for (int i = 0; i < 400 && !done.call(); i++) {
			Thread.sleep(25);
			idle(25);
		}
		assertTrue(done.call());
	}

	static void idle(long millis) {
		// Runs the main-looper tasks that fall due within the given time, e.g. idle(3000) fires a
		// postDelayed of 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static ShowLinkedModel model(Intent intent) {
		return (ShowLinkedModel) intent.getSerializableExtra("data");
	}

	static ActivityController<FragmentHomeActivity> home() {
		return Robolectric.buildActivity(FragmentHomeActivity.class).setup();
	}

	/**
	 * The model travels under the extra "data", the same key that model() reads back.
	 */
	static FragmentActivity open(String type, int id, String title, String link) {
		ShowLinkedModel model = new ShowLinkedModel();
		model.setShowModuleType(type);
		model.setId(id);
		model.setTitle(title);
		model.setOutLink(link);
		return Robolectric.buildActivity(FragmentActivity.class, new Intent().putExtra("data", model)).setup().get();
	}
}
