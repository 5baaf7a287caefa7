/*
 * Loads a business's full details off the UI thread and then fills in the details screen.
 * onPreExecute shows the loading wheel, and doInBackground replaces the activity's businessDetails
 * with the fetched entity. onPostExecute hides the wheel and, when data arrived, copies each
 * getter's result into the activity's item fields, sets view text and visibility, starts a
 * ReviewsLoadTask and attaches click listeners. The activity is shared mutable state: the
 * bookmark, call, slide and share listeners read the fields written here, so they see complete
 * data only after onPostExecute has run. The food flow uses a different lookup source and shows
 * extra price and vote views.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.view.View;
import android.text.Html;

import com.androidquery.AQuery;
import com.elvelor.api.FoodSearchApi;
import com.elvelor.entity.Address2;
import com.elvelor.entity.Contact;
import com.elvelor.entity.MallManager;

import java.util.ArrayList;

/**
 * Async task for details loading
 * 
 */
final class DetailsLoadTask extends AsyncTask
{
	
	/**
	 * Target activity; it holds both the data written in the background and every view updated on
	 * the UI thread.
	 */
	final ActivityBusinessDetails details;
	
	private DetailsLoadTask(ActivityBusinessDetails businessdetails)
	{
		details = businessdetails;
	}
	
	DetailsLoadTask(ActivityBusinessDetails businessdetails, byte byte0)
	{
		this(businessdetails);
	}
	
	
	/**
	 * Runs off the UI thread. businessDetails is replaced by fetched data: in the food flow
	 * FoodSearchApi is queried by the getStreet() id, otherwise helper fetches it.
	 * processDetails also runs on this thread.
	 */
	@Override
	protected final Object doInBackground(Object aobj[])
	{
		if (details.fromHungryGoWhere)
			details.businessDetails = FoodSearchApi.getEateryDetails(details.businessDetails.getStreet());
		else
		{
			// Outside the food flow the current entity is passed to helper.fetchBusinessDetails,
			// and its return value becomes the new businessDetails.
			details.businessDetails = details.helper.fetchBusinessDetails(details.businessDetails);
		}
		// When the fetch yields null, processDetails is skipped and the null is left for
		// onPostExecute to detect.
		if (details.businessDetails != null)
			details.processDetails();
		return null;
	}

	protected final void onCancelled()
	{
		super.onCancelled();
	}

	/**
	 * Runs on the UI thread. Only the loading wheel is hidden when businessDetails is null.
	 */
	protected final void onPostExecute(Object obj)
	{
		details.hideLoading();
		if (details.businessDetails != null)
		{
			details.mallLayout.setVisibility(View.VISIBLE);
			// The locate-inside button is shown only when MallManager matches the business
			// location to a known mall.
			if (MallManager.getInstance().findMall(details.businessDetails.getLocation()) != null)
			{
				details.locateInsideButton.setVisibility(View.VISIBLE);
			} else
			{
				details.locateInsideButton.setVisibility(View.GONE);
			}
			(new ReviewsLoadTask(details, (byte) 0)).execute(new String[]{details.businessDetails.getName()});
			details.showBusinessOnMap();
			// Reserve visibility follows the activity's reserveEnabled flag, but the click
			// listener is attached either way.
			details.reserveButton.setVisibility(details.reserveEnabled ? View.VISIBLE : View.GONE);
			details.reserveButton.setOnClickListener(new ReserveClickListener2(details));
			super.onPostExecute(obj);
			// From here the activity fields are copied from the fetched entity. Getter and field
			// names differ (for example, getReviews() feeds photoItems), and both the bookmark
			// insert and the sections below depend on this mapping.
			details.businessName = details.businessDetails.getSubtitle();
			// Location kept for the food-flow address line below.
			Address2 info = details.businessDetails.getLocation();
			details.photoItems = details.businessDetails.getReviews();
			details.specialtyItems = details.businessDetails.getTags();
			details.serviceItems = details.businessDetails.getShowtimes();
			details.occasionItems = details.businessDetails.getPromotions();
			details.productItems = details.businessDetails.getVouchers();
			details.marketItems = details.businessDetails.getSchedules();
			details.amenityItems = details.businessDetails.getFacilities();
			details.dishItems = details.businessDetails.getGallery();
			details.drinkItems = details.businessDetails.getAmenities();
			details.placeTypeItems = details.businessDetails.getNearbyStations();
			details.surroundingItems = details.businessDetails.getCuisines();
			details.suitableForItems = details.businessDetails.getOpeningHours();
			details.tagItems = details.businessDetails.getOffers();
			details.hotDealItems = details.businessDetails.getEvents();
			details.menuItems = details.businessDetails.getMenus();
			details.shareText = details.businessDetails.getRegion();
			details.reviewItems = details.businessDetails.getCategories();
			details.offerItems = details.businessDetails.getFeatures();
			details.eventItems = details.businessDetails.getScreenings();
			float rating = details.businessDetails.getRating();
			// businessUrl takes the getStreet() value, the same value used as the food-flow id.
			details.businessUrl = details.businessDetails.getStreet();
			details.ratingBar.setRating(rating);
			details.nameText.setText(details.businessName);
			
			
			// Outside the food flow the logo loads only for a non-empty getPostalCode() value. The
			// food flow instead reveals the pie chart, recommendation, vote and price views and
			// adds a call button.
			if (!details.fromHungryGoWhere)
			{
				if (details.businessDetails.getPostalCode() != null && details.businessDetails.getPostalCode().length() != 0)
				{
					AQuery androidquery1 = new AQuery(details);
					androidquery1.id(details.logoView).image(details.businessDetails.getPostalCode());
				}
				details.addressText.setText(details.businessDetails.getLocation().formatAddress());
			} else
			{
				details.pieHolder.setVisibility(View.VISIBLE);
				details.addressText.setVisibility(View.VISIBLE);
				details.addressText.setText(info.formatAddress());
				details.pieChart.setVisibility(View.VISIBLE);
				details.recommendText.setVisibility(View.VISIBLE);
				details.voteText.setVisibility(View.VISIBLE);
				details.pricePaxText.setVisibility(View.VISIBLE);
				details.pricePaxLabel.setVisibility(View.VISIBLE);
				// Example: getSequence() 85 and getTotal() 120 give "85% Recommended." and "120
				// Votes.".
				details.recommendText.setText((new StringBuilder(String.valueOf(details.businessDetails.getSequence()))).append("% Recommended.").toString());
				details.voteText.setText((new StringBuilder(String.valueOf(details.businessDetails.getTotal()))).append(" Votes.").toString());
				String pricePerPax = details.businessDetails.getThumbnail();
				// Only the literal text "null" hides the price label and value; any other string,
				// even an empty one, is shown as it is.
				if (pricePerPax.equals("null"))
				{
					details.pricePaxLabel.setVisibility(View.GONE);
					details.pricePaxText.setVisibility(View.GONE);
				} else
				{
					details.pricePaxText.setText(pricePerPax);
				}
				details.callButton.setVisibility(View.VISIBLE);
				details.callButton.setOnClickListener(new CallClickListener(this));
				new AQuery(details).id(details.logoView).image(details.businessDetails.getPostalCode());
			}
			String site = details.businessDetails.getArea();
			// A null or empty getArea() leaves the website views as they were; a non-empty one
			// shows them outside the food flow and hides them in the food flow.
			if (site != null && !site.equals(""))
			{
				if (!details.fromHungryGoWhere)
				{
					details.websiteText.setText(site);
					details.websiteText.setVisibility(View.VISIBLE);
					details.websiteLabel.setVisibility(View.VISIBLE);
				} else
				{
					details.websiteText.setVisibility(View.GONE);
					details.websiteLabel.setVisibility(View.GONE);
				}
			}
			
			// The hot-deals section is built from reviewItems (taken from getCategories()) as
			// Contact entries; when there are none, only divider2 is hidden.
			if (details.reviewItems != null && details.reviewItems.size() > 0)
			{
				details.hotDealsTitleText.setText(Html.fromHtml(((Contact) details.reviewItems.get(0)).getName()));
				details.remarksText.setText(Html.fromHtml(details.businessDetails.getImageUrl()));
				// The date range is two changeDateFormat results joined by " - ", with
				// getDescription() as the start and getSummary() as the end.
				details.hotDealsDateText.setText((new StringBuilder(String.valueOf(ActivityBusinessDetails.changeDateFormat(details.businessDetails.getDescription())))).append(" - ").append(ActivityBusinessDetails.changeDateFormat(details.businessDetails.getSummary())).toString());
				String name2 = "";
				
				for (Contact contact : (ArrayList<Contact>) details.reviewItems)
				{
					// Each contact adds an h3 name, its phone, a "Bank :" line when getEmail() is
					// non-empty, and a break. Example: contact A with phone 123 and an empty email
					// adds "<h3>A</h3>123</br>".
					name2 = (new StringBuilder(String.valueOf(name2))).append("<h3>").append(contact.getName()).append("</h3>").append(contact.getPhone()).append(((contact.getEmail() == null) || (contact.getEmail().equals("")) ? "" : (new StringBuilder("</br>Bank : ")).append(contact.getEmail()).toString())).append("</br>").toString();
				}
				
				// "&nbsp;" entities are stripped before Html.fromHtml.
				String contactsHtml = name2.replace("&nbsp;", "");
				// The title set above is hidden again, so only the contact list shows in this
				// section.
				details.hotDealsTitleText.setVisibility(View.GONE);
				details.hotDealsDescText.setText(Html.fromHtml(contactsHtml));
				details.hotDealsLayout.setVisibility(View.VISIBLE);
			} else
			{
				details.divider2.setVisibility(View.GONE);
			}	
			
			String tags = "";
			if (details.tagItems != null && details.tagItems.size() > 0)
			{
				tags = "";
				ArrayList<String> tagArray = (ArrayList<String>) details.tagItems;
				for (String tag : tagArray)
				{
					// keep only the text after the last "> " (a tag without one whole) and skip repeats
					String t = tag.substring(tag.lastIndexOf("> ") < 0 ? 0 : tag.lastIndexOf("> ") + 2, tag.length());
					// Wrapping both sides in "\n" makes the check match whole lines only, so "Bar"
					// is not counted as present inside "Sushi Bar". Example: "A > Cafe" and "B >
					// Cafe" both reduce to "Cafe", which is kept once.
					if (!("\n" + tags).contains("\n" + t + "\n"))
						tags = tags + t + "\n";
				}
				
				// The first tag is always appended with its newline, so there is always one
				// trailing character to trim.
				details.categoryText.setText(tags
												.substring(0, tags.length() - 1));
				details.categoryText.setVisibility(View.VISIBLE);
				details.categoryLabel.setVisibility(View.VISIBLE);
			}	
			
			String cuisineText = "";
			if (details.menuItems != null && details.menuItems.size() > 0)
			{
				cuisineText = "";
				ArrayList<String> cuisineArray = (ArrayList<String>) details.menuItems;
				for (String cuisine : cuisineArray)
				{
					cuisineText = cuisineText + cuisine + ", ";
				}
				// The trailing ", " is cut, so items "A" and "B" become "A, B".
				details.cuisineText.setText(cuisineText
												.substring(0, cuisineText.length() - 2));
				details.cuisineText.setVisibility(View.VISIBLE);
				details.cuisineLabel.setVisibility(View.VISIBLE);
			}
			
			String mrtText = "";
			if (details.offerItems != null && details.offerItems.size() > 0)
			{
				details.nearestMrtText.setVisibility(View.VISIBLE);
				details.nearestMrtLabel.setVisibility(View.VISIBLE);
				mrtText = "";
				ArrayList<String> mrtArray = (ArrayList<String>) details.offerItems;
				for (String mrt : mrtArray)
				{
					mrtText = mrtText + mrt + ", ";
				}
				// Joined the same way as cuisines; the MRT views are shown only when offerItems is
				// non-empty.
				details.nearestMrtText.setText(mrtText
												.substring(0, mrtText.length() - 2));
			}
			
			String openingHours = "";
			if (details.serviceItems != null && details.serviceItems.size() > 0)
			{
				openingHours = "";
				ArrayList<String> hrsArray = (ArrayList<String>) details.serviceItems;
				for (String openHrs : hrsArray)
				{
					openingHours = openingHours + openHrs + "\n";
				}
				details.openingText.setText(openingHours
												.substring(0, openingHours.length() - 1));
				// The labels appear only if the joined hours contain non-whitespace, so a list of
				// blank entries keeps them hidden.
				if (!details.openingText.getText().toString().trim().equals(""))
				{
					details.openingLabel.setVisibility(View.VISIBLE);
					details.openingText.setVisibility(View.VISIBLE);
				}
			}
			
			// services only records whether any of the five lists below has content; its text is
			// never displayed, and only its length is tested afterwards.
			String services = "";
			if (details.photoItems != null && details.photoItems.size() > 0)
			{
				services = "";
				ArrayList<String> serviceArray = (ArrayList<String>) details.photoItems;
				for (String service : serviceArray)
				{
					services = services + service + ", ";
				}
			}
			if (details.productItems != null && details.productItems.size() > 0)
			{
				ArrayList<String> productArray = (ArrayList<String>) details.productItems;
				for (String product : productArray)
				{
					services = services + product + ", ";
				}
			}
			if (details.marketItems != null && details.marketItems.size() > 0)
			{
				ArrayList<String> eventArray = (ArrayList<String>) details.marketItems;
				for (String event : eventArray)
				{
					services = services + event + ", ";
				}
			}
			if (details.hotDealItems != null && details.hotDealItems.size() > 0)
			{
				ArrayList<String> promotionArray = (ArrayList<String>) details.hotDealItems;
				for (String promotion : promotionArray)
				{
					services = services + promotion + ", ";
				}
			}
			if (details.specialtyItems != null && details.specialtyItems.size() > 0)
			{
				ArrayList<String> tagArray2 = (ArrayList<String>) details.specialtyItems;
				for (String tag2 : tagArray2)
				{
					services = services + tag2 + ", ";
				}
			}
			// One item "X" gives "X, " (length 3) and opens the section, while a single empty item
			// gives ", " (length 2) and does not.
			if (services.length() > 2)
			{
				String desc = "";
				
				// Each block below fills its own text view with one entry per line. A null list
				// hides its layout, while an empty list leaves the text empty and the layout
				// unchanged.
				if (details.photoItems != null)
				{
					desc = "";
					for (String photoItem : (ArrayList<String>) details.photoItems)
					{
						desc = desc + photoItem + "\n";
					}
					details.servicesText.setText(desc);
				} else
				{
					details.servicesLayout.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.specialtyItems != null)
				{
					ArrayList<String> tagArray2 = (ArrayList<String>) details.specialtyItems;
					for (String tag : tagArray2)
					{
						desc = desc + tag + "\n";
					}
					details.specialtiesText.setText(desc);
				} else
				{
					details.specialtiesLayout.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.occasionItems != null)
				{
					for (String occasionItem : (ArrayList<String>) details.occasionItems)
					{
						desc = desc + occasionItem + "\n";
					}
					details.occasionsText.setText(desc);
				} else
				{
					details.occasionsLayout.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.productItems != null)
				{
					for (String productItem : (ArrayList<String>) details.productItems)
					{
						desc = desc + productItem + "\n";
					}
					details.productsText.setText(desc);
				} else
				{
					details.productsLayout.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.marketItems != null)
				{
					for (String marketItem : (ArrayList<String>) details.marketItems)
					{
						desc = desc + marketItem + "\n";
					}
					details.marketText.setText(desc);
				} else
				{
					details.marketLayout.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.hotDealItems != null)
				{
					for (String dealItem : (ArrayList<String>) details.hotDealItems)
					{
						desc = desc + dealItem + "\n";
					}
					details.suitableForText.setText(desc);
				} else
				{
					details.suitableForLayout.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.amenityItems != null)
				{
					for (String amenityItem : (ArrayList<String>) details.amenityItems)
					{
						desc = desc + amenityItem + "\n";
					}
					details.amenitiesText.setText(desc);
				} else
				{
					details.amenitiesLayout2.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.drinkItems != null)
				{
					for (String drinkItem : (ArrayList<String>) details.drinkItems)
					{
						desc = desc + drinkItem + "\n";
					}
					details.drinksText.setText(desc);
				} else
				{
					details.drinksLayout.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.placeTypeItems != null)
				{
					for (String typeItem : (ArrayList<String>) details.placeTypeItems)
					{
						desc = desc + typeItem + "\n";
					}
					details.dishesText.setText(desc);
				} else
				{
					details.dishesLayout.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.surroundingItems != null)
				{
					for (String item : (ArrayList<String>) details.surroundingItems)
					{
						desc = desc + item + "\n";
					}
					details.placeTypeText.setText(desc);
				} else
				{
					details.placeTypeLayout.setVisibility(View.GONE);
				}
				
				desc = "";
				if (details.suitableForItems != null)
				{
					for (String suitableItem : (ArrayList<String>) details.suitableForItems)
					{
						desc = desc + suitableItem + "\n";
					}
					details.surroundingsText.setText(desc);
				} else
				{
					details.surroundingsLayout.setVisibility(View.GONE);
				}
				// The more-info header is shown only when content exists; otherwise both it and
				// divider3 are hidden.
				details.moreInfoLayout.setVisibility(View.VISIBLE);
			} else
			{
				details.moreInfoLayout.setVisibility(View.GONE);
				details.divider3.setVisibility(View.GONE);
			}
			
			// These listeners are attached even when the section is hidden, and they reach the
			// activity through this task.
			details.moreInfoLayout.setOnClickListener(new SlideClickListener(this));
			details.checkInButton.setOnClickListener(new ShareClickListener(this));
		}
	}

	/**
	 * Shows the loading wheel on the UI thread before the background fetch starts.
	 */
	protected final void onPreExecute()
	{
		details.showLoading();
		super.onPreExecute();
	}
}
