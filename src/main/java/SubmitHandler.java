// Carries out the action of a button when it is clicked.
interface SubmitHandler
{
  void submit();
}
