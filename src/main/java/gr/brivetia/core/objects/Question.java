package gr.brivetia.core.objects;

/**
 * One answered question of a questionnaire. Manager.sendQuestionnaire sends a list of them as
 * Gson writes it; nothing in the app reads their fields.
 */
public class Question {
}
