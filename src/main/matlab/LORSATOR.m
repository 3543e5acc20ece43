function [range, bearing, ranges] = LORSATOR(t1, t2, t3, t4, t5, t6, t7, t8)
%LORSATOR Nearest echo seen by a ring of eight ultrasonic sensors.
%   [RANGE, BEARING, RANGES] = LORSATOR(T1, ..., T8) takes the echo times (s)
%   of eight sensors on a ring, 45 degrees apart, sensor 1 facing 0 degrees.
%   RANGES (1x8, m) = 343 * T / 2: the speed of sound in air at 20 C, out
%   and back. RANGE is the smallest of them and BEARING (degrees) =
%   (K - 1) * 45 for its sensor K. Text inputs, as a standalone run passes
%   them, are read as numbers. Called with no outputs, it prints the result.
t = {t1, t2, t3, t4, t5, t6, t7, t8};
for k = 1:8
  if ischar(t{k})
    t{k} = str2double(t{k});
  end
end
ranges = 343 * [t{:}] / 2;
[range, k] = min(ranges);
bearing = (k - 1) * 45;
if nargout == 0
  fprintf('nearest echo: %g m at %g degrees\n', range, bearing);
end
