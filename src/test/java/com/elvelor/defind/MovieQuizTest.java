/*
 * Walks the movie quiz from sign-in, through the rating battle, to the result screen, checking
 * both what the screens show and the requests the stub server logs. Async tasks run on the calling
 * thread, yet ratings still reach the server from other threads, so request polls the server's log
 * until the n-th hit on a path arrives. Values kept through AppHelper (provider id, token,
 * finished flag) carry over from one screen to the next and between steps of a test.
 */
package com.elvelor.defind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.elvelor.api.MovieApi;
import com.elvelor.util.AppHelper;

/** The movie quiz: sign-in, the battle on the movie service, the result. */
@RunWith(RobolectricTestRunner.class)
public class MovieQuizTest extends Screens {

	@Before
	public void setUp() {
		// Background tasks run on the thread that starts them, and the tables exist before any
		// screen opens.
		runTasksInPlace();
	}

	/** Waits (a few seconds at most) for the n-th request to the path, sent from a thread. */
	static String request(String path, int n) throws InterruptedException {
		// Polls every 20 ms, up to 200 times (about 4 s), until the server has logged n requests
		// for the path.
		for (int i = 0; i < 200 && stub.requests(path).size() < n; i++) {
			Thread.sleep(20);
		}
		List<String> list = stub.requests(path);
		// n counts from 1; if fewer than n arrived in time, get throws and the test fails.
		return list.get(n - 1);
	}

	/** Signs in from the quiz's login screen; the battle opens. */
	static JinniMovieBattle signIn() {
		// Tapping login must finish the login screen, and the battle is built from the intent it
		// started.
		JinniFBLogin login = start(JinniFBLogin.class, new Intent());
		login.findViewById(R.id.login).performClick();
		assertTrue(login.isFinishing());
		return start(JinniMovieBattle.class, next(login));
	}

	@Test
	public void signsInToTheQuiz() {
		FActivityMovies movies = start(FActivityMovies.class, new Intent());
		movies.findViewById(R.id.BtnMovieBattle).performClick();
		assertEquals(JinniFBLogin.class.getName(), next(movies).getComponent().getClassName());
		JinniMovieBattle battle = signIn();
		// The provider id saved at sign-in is read back through AppHelper.
		assertEquals("provider-uid-0001", AppHelper.getFbId(battle));
		assertEquals(JinniMovieBattle.class, battle.getClass());
	}

	@Test
	public void ratesMoviesAndKeepsTheCounts() throws Exception {
		JinniMovieBattle battle = signIn();
		// the new sign-in token is sent first, then kept once the service took it
		assertTrue(request("/movie-service/user/update_token/provider-uid-0001", 1).endsWith("access_token=token-gigya-uid-0001"));
		assertEquals("token-gigya-uid-0001", AppHelper.getAccessToken(battle));
		assertEquals(View.VISIBLE, battle.findViewById(R.id.jinniCoach).getVisibility());
		// The coach is visible on this first visit; on the later visit below it is GONE.
		battle.findViewById(R.id.jinniCoach).performClick();
		battle.findViewById(R.id.btnLike).performClick();
		// The rating goes in the path after the user id and the movie id.
		assertTrue(request("/movie-service/user/rate_movie/provider-uid-0001/", 1).startsWith("POST /movie-service/user/rate_movie/provider-uid-0001/m105/1"));
		battle.findViewById(R.id.btnDislike).performClick();
		battle.findViewById(R.id.btnUnsure).performClick();
		// the two ratings go on their own threads, in either order
		request("/movie-service/user/rate_movie/provider-uid-0001/", 3);
		// Only the dislike is matched by content, since the two newer requests may be logged in
		// either order.
		assertTrue(stub.requests("/movie-service/user/rate_movie/provider-uid-0001/").toString().contains("POST /movie-service/user/rate_movie/provider-uid-0001/m103/-1"));
		// Each button shows its running count in brackets.
		assertEquals("Like (1)", text(battle, R.id.btnLike));
		assertEquals("Unsure (1)", text(battle, R.id.btnUnsure));

		// back later: the two movies left, the counts kept
		battle = start(JinniMovieBattle.class, new Intent());
		// A fresh battle activity, as when the user comes back: the coach stays hidden and the
		// counts come from stored state.
		assertEquals(View.GONE, battle.findViewById(R.id.jinniCoach).getVisibility());
		assertEquals("Dislike (1)", text(battle, R.id.btnDislike));
		battle.findViewById(R.id.btnDislike).performClick();
		assertTrue(request("/movie-service/user/rate_movie/provider-uid-0001/", 4).contains("/m102/0"));
		battle.findViewById(R.id.btnLike).performClick();
		assertEquals("Like (2)", text(battle, R.id.btnLike));
		// After the fifth rating the battle starts the result screen and finishes itself.
		assertEquals(JinniResult.class.getName(), next(battle).getComponent().getClassName());
		assertTrue(battle.isFinishing());
	}

	@Test
	public void showsThePersonalityTakesFeedbackAndReplays() throws Exception {
		// Ids are set directly instead of signing in, and two ratings are sent through MovieApi so
		// the server holds them before the result screen asks.
		AppHelper.setGigyaId(RuntimeEnvironment.getApplication(), "g12");
		AppHelper.setFbId(RuntimeEnvironment.getApplication(), "u12");
		new MovieApi().rateMovie("u12", "m104", 1);
		new MovieApi().rateMovie("u12", "m102", 0);
		// Waits until both ratings have reached the server, since the result screen is built from
		// them.
		request("/movie-service/user/rate_movie/u12", 2);
		JinniResult result = start(JinniResult.class, new Intent());
		assertEquals("The Puzzle Solver", text(result, R.id.tvPersonality));
		Gallery picks = (Gallery) result.findViewById(R.id.resultGallery);
		// all but the disliked movie, the liked genre first
		assertEquals(7, picks.getAdapter().getCount());
		// Position 0 is the liked movie m104, whose details intent carries its id.
		picks.performItemClick(null, 0, 0);
		assertEquals("m104", next(result).getStringExtra("movieId"));
		// The like on the result screen posts feedback for u12 and marks the quiz finished in
		// stored state.
		result.findViewById(R.id.btnResultLike).performClick();
		assertTrue(request("/movie-service/feedback/u12/1", 1).startsWith("POST"));
		assertTrue(AppHelper.isJinniFinished(result));
		// While the quiz is finished, the battle button leads to the result screen; replay starts
		// the battle again and clears the flag.
		result.findViewById(R.id.BtnMovieBattle).performClick();
		assertEquals(JinniResult.class.getName(), next(result).getComponent().getClassName());
		result.findViewById(R.id.btnReplay).performClick();
		assertEquals(JinniMovieBattle.class.getName(), next(result).getComponent().getClassName());
		assertFalse(AppHelper.isJinniFinished(result));
	}
}
