/*
 * When an animation ends, advances the card to the next restaurant and fades it in. Both steps are
 * skipped while the card holds no restaurants, and the start and repeat callbacks do nothing.
 */
package com.elvelor.defind.fragments;

import android.view.animation.Animation;

final class FirstCardAnimationListener implements Animation.AnimationListener
{
	FirstCardAnimationListener(RestaurantsCard card)
	{
		this.card=card;
	}
	
	final RestaurantsCard card;
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		if(this.card.amenities!=null&&this.card.amenities.size()>0)
		{
			card.showNextCard();
			this.card.holder.startAnimation(this.card.fadeIn);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		
	}
}
