/*
 * Wraps a CardModel together with a selected flag, both fixed in the constructor; the card is read
 * through getCard.
 */
package com.teltator.pokimall.event;

import com.teltator.pokimall.bean.response.pay.CardModel;

public class CardHolder {

  private boolean selected;
  private CardModel card;

  public CardHolder(boolean selected, CardModel card) {
    this.selected = selected;
    this.card = card;
  }

  public CardModel getCard() {
    return card;
  }
}
