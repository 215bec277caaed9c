/*
 * Two callbacks with no arguments, onFeedBack and onAddPic, that an implementer provides and a
 * caller triggers.
 */
package student.gotoschool.bamboo.ui.mine.event;

public interface FeedBackEvent {
    void onFeedBack();
    void onAddPic();
}
