/*
 * Checks RequestAction's paging and cache fallback against ApiServer. Column 7 pages begin at ids
 * 701 and 716. With the server unreachable, the cached pages under key column7 still come back,
 * while the uncached key column8 yields no data.
 */
import static org.junit.Assert.*;

import net.dravator.temp.action.BaseAction;
import net.dravator.temp.action.RequestAction;
import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.bean.ShowLinkedModelList;
import net.dravator.temp.data.TempHttpParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RequestRulesTest extends AppTest {
	private RequestAction action = new RequestAction(RuntimeEnvironment.getApplication());
	/**
	 * Set by onPostExecute and polled by firstId, so each request finishes before the next starts.
	 */
	private boolean done;

	private int firstId(boolean isRefresh) throws Exception {
		done = false;
		action.execute(isRefresh);
		waitUntil(() -> done);
		// -1 marks that getData() is null, meaning no response and nothing cached.
		return action.getData() == null ? -1 : ((ShowLinkedModelList) action.getData()).getData().get(0).getId();
	}

	@Test
	public void pagesAndCacheFallback() throws Exception {
		action.setTaskListener(new BaseAction.TaskListener() {
			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute() {
				done = true;
			}
		});
		RequestpPara para = new RequestpPara();
		para.getPara().put("action", "General/GetShowById");
		para.getPara().put("id", "7");
		para.setTargetClass(ShowLinkedModelList.class);
		para.isPage = true;
		para.isCache = true;
		para.setCacheKey("column7");
		action.setRequestpPara(para);
		// A refresh reloads page one; here, ids 701 to 715 fill the first page of 15.
		assertEquals(701, firstId(true));
		assertTrue(action.hasNextPage(15));
		assertEquals(716, firstId(false));
		assertFalse(action.hasNextPage(14));
		assertEquals(701, firstId(true));
		// Port 1 has no listener here, so requests fail and only the cache can answer.
		TempHttpParams.baseUrl = "http://localhost:1/api";
		try {
			assertEquals(701, firstId(true));
			assertEquals(716, firstId(false));
			para.setCacheKey("column8");
			assertEquals(-1, firstId(true));
		} finally {
			// Restored in finally so later tests reach ApiServer again even when an assert fails.
			TempHttpParams.baseUrl = "http://localhost:8089/api";
		}
	}
}
